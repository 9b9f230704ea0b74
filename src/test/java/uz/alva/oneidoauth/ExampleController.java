/*
 * Test-only endpoints that each throw one chosen exception, so error handling can be exercised
 * over real HTTP requests. The status endpoint throws the status-carrying exception, the denied
 * endpoint a Spring Security access denial, and the failure endpoint a plain runtime failure.
 */
package uz.alva.oneidoauth;

import org.springframework.security.access.AccessDeniedException;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import uz.alva.oneidoauth.exceptions.ExceptionWithHttpStatusCode;

/**
 * Example caller of ErrorController, in test sources only: each endpoint throws what it is asked to.
 */
@RestController
public class ExampleController {
    @GetMapping("/status")
    public void status(@RequestParam int code, @RequestParam(required = false) String key) {
        // Status and key pass straight from the query string into the exception.
        throw new ExceptionWithHttpStatusCode(code, key);
    }

    @GetMapping("/denied")
    public void denied(@RequestParam(required = false) String reason) {
        throw new AccessDeniedException(reason);
    }

    @GetMapping("/failure")
    public void failure(@RequestParam(required = false) String reason) {
        throw new IllegalStateException(reason);
    }
}
