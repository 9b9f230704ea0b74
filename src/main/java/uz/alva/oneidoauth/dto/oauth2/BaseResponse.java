/*
 * Generic response envelope holding a payload, a metadata list and error messages.
 */
package uz.alva.oneidoauth.dto.oauth2;

import java.util.List;

public record BaseResponse<T>(T data, List<?> meta, List<String> errors) {
}
