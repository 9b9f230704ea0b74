/*
 * Turns exceptions thrown by handlers in the uz.alva packages into BaseResponse bodies that carry
 * the error message, with a matching HTTP status. Spring picks the most specific handler:
 * exceptions that carry their own status, access denials as 403, and any other Throwable as 500.
 * Each handler logs first, then builds a body whose first two fields are null and whose error list
 * holds the message.
 */
package uz.alva.oneidoauth.controller.error;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;
import org.springframework.web.context.request.ServletWebRequest;

import uz.alva.oneidoauth.dto.oauth2.BaseResponse;
import uz.alva.oneidoauth.exceptions.ExceptionWithHttpStatusCode;

@RestControllerAdvice(
        basePackages = {"uz.alva"})
public class ErrorController {
    private static final Logger logger = LogManager.getLogger(ErrorController.class);

    @ExceptionHandler(ExceptionWithHttpStatusCode.class)
    public ResponseEntity<BaseResponse<?>> handledException(
            ExceptionWithHttpStatusCode e, ServletWebRequest webRequest) {
        logger.error(e.getMessage(), e);

        // List.of rejects null elements, so a message key is set when the message is null before
        // it is wrapped on the next step.
        if (e.getMessage() == null) e.setMessageKey("internal.server.error");

        BaseResponse<Object> response = new BaseResponse<>(null, null, List.of(e.getMessage()));
        return ResponseEntity.status(e.getStatus()).body(response);
    }

    @ExceptionHandler(AccessDeniedException.class)
    public ResponseEntity<BaseResponse<?>> accessDenied(
            AccessDeniedException e, ServletWebRequest webRequest) {
        logger.error(e);
        // Collections.singletonList accepts null, so a denial without a message still gives a
        // one-element list, holding null.
        BaseResponse<Object> response =
                new BaseResponse<>(null, null, Collections.singletonList(e.getMessage()));
        return ResponseEntity.status(HttpStatus.FORBIDDEN).body(response);
    }

    @ExceptionHandler(Throwable.class)
    public ResponseEntity<BaseResponse<?>> internalError(
            Throwable e, ServletWebRequest webRequest) {
        logger.error(e.getMessage(), e);
        BaseResponse<Object> response =
                new BaseResponse<>(null, null, Collections.singletonList(e.getMessage()));
        return ResponseEntity.status(HttpStatus.INTERNAL_SERVER_ERROR).body(response);
    }

    // Builds a generic body with a fresh random UUID and the fixed text "error", using the given
    // status code.
    private ResponseEntity<BaseResponse<?>> defaultResponse(
            Integer status, ServletWebRequest webRequest) {
        BaseResponse<Object> response =
                new BaseResponse<>(null, List.of(UUID.randomUUID()), List.of("error"));
        return ResponseEntity.status(status).body(response);
    }
}
