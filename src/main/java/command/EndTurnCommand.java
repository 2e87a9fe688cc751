/*
 * Announces the end of a player's turn by queuing an END_TURN result for that user, with no
 * payload, and returns the same result.
 */
package command;

import command.request.EndTurnRequest;
import command.result.ResultData;

import communication.ClientCommandManager;

import enums.CommandType;

class EndTurnCommand implements Command  {

    private EndTurnRequest request;

    public EndTurnCommand(EndTurnRequest request) {
        this.request = request;
    }

    @Override
    public ResultData run() {
        // The result string is null because the type and user id alone say whose turn ended.
        ResultData data = new ResultData(CommandType.END_TURN, null, request.getUserId());
        ClientCommandManager manager = ClientCommandManager.getInstance();
        manager.addResult(data);
        return data;
    }
}
