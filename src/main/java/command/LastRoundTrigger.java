/*
 * Queues a LAST_ROUND notice on the ClientCommandManager; it takes no request and returns nothing.
 */
package command;

import command.result.ResultData;

import communication.ClientCommandManager;

import enums.CommandType;

public class LastRoundTrigger {

    public void run() {
        // No payload and no user id, since the notice concerns the whole game.
        ResultData data = new ResultData(CommandType.LAST_ROUND, null, null);
        ClientCommandManager manager = ClientCommandManager.getInstance();
        manager.addResult(data);
    }
}
