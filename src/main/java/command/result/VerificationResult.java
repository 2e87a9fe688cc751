/*
 * Answer to REGISTER or LOGIN: the user's id and username, filled through setters.
 */
package command.result;

public class VerificationResult {
    private Integer userId;
    private String username;

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
