/*
 * Holds an END_TURN command, which carries only the id of the user ending the turn.
 */
package command.request;

public class EndTurnRequest {
    private Integer userId;

    public Integer getUserId() {
        return userId;
    }
}
