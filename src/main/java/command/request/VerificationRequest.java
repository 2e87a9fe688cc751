/*
 * Credentials for both REGISTER and LOGIN, filled by JSON binding.
 */
package command.request;

public class VerificationRequest {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
