/*
 * A player's id and name as listed inside GameInfo.
 */
package command.result;

public class PlayerInfo {
    private String username;
    private Integer userId;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
