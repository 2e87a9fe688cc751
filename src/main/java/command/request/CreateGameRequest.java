/*
 * Holds a CREATE_GAME command's game name and the creator's user id, filled by JSON binding.
 */
package command.request;

public class CreateGameRequest {
    private String gameName;
    private Integer userId;

    public String getGameName() {
        return gameName;
    }

    public Integer getUserId() {
        return userId;
    }
}
