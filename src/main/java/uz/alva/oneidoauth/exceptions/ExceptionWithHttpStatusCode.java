/*
 * Unchecked exception that carries an HTTP status code with a message key, and reports the key as
 * its message.
 */
package uz.alva.oneidoauth.exceptions;

public class ExceptionWithHttpStatusCode extends RuntimeException {
    private final int status;
    private String messageKey;

    public ExceptionWithHttpStatusCode(int status, String messageKey) {
        this.status = status;
        this.messageKey = messageKey;
    }

    public int getStatus() {
        return status;
    }

    public void setMessageKey(String messageKey) {
        this.messageKey = messageKey;
    }

    @Override
    public String getMessage() {
        // Returns the key as given, so a null key yields a null message.
        return messageKey;
    }
}
