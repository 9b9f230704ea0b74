/*
 * Web MVC slice tests that call the example endpoints and check the HTTP status and the first
 * entry of the JSON errors array. Each test covers one exception kind, once with a message and
 * once without it.
 */
package uz.alva.oneidoauth.controller.error;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.WebMvcTest;
import org.springframework.test.web.servlet.MockMvc;

@WebMvcTest
class ErrorControllerTest {
    @Autowired
    private MockMvc mockMvc;

    @Test
    void exceptionWithHttpStatusCodeKeepsItsStatusAndKey() throws Exception {
        expect("/status?code=409&key=client.already.registered", 409, "client.already.registered");
        // With no key the exception message is null, and the response is expected to fall back to
        // the internal.server.error key.
        expect("/status?code=409", 409, "internal.server.error");
    }

    @Test
    void accessDeniedGives403() throws Exception {
        expect("/denied?reason=no.access", 403, "no.access");
        // Without a reason, the first error is expected to be null rather than a fallback key.
        expect("/denied", 403, null);
    }

    @Test
    void anythingElseGives500() throws Exception {
        expect("/failure?reason=broken", 500, "broken");
        expect("/failure", 500, null);
    }

    /**
     * Issues a GET to the URL and asserts both the status and the first errors entry.
     */
    private void expect(String url, int status, String error) throws Exception {
        mockMvc.perform(get(url))
                .andExpect(status().is(status))
                .andExpect(jsonPath("$.errors[0]").value(error));
    }
}
