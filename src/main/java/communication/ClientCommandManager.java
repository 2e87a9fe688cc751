/*
 * Holds one lazily created, shared list of command results. addResult appends to it, and poll
 * copies out every entry from a given index to the end.
 */
package communication;

import command.result.ResultData;

import java.util.ArrayList;
import java.util.List;

public class ClientCommandManager {
    private static ClientCommandManager instance;
    private List<ResultData> data = new ArrayList<>();

    public static ClientCommandManager getInstance() {
        if (instance == null) {
            instance = new ClientCommandManager();
        }
        return instance;
    }

    private ClientCommandManager() {
    }


    public List<ResultData> getData() {
        return data;
    }

    /**
     * The index is clamped to 0..size, so null or negative returns every result and a value past
     * the end returns an empty array; with 5 results and lastCommandId 3, the results at indices 3
     * and 4 are returned.
     */
    public ResultData[] poll(Integer lastCommandId) {
        if (lastCommandId == null || lastCommandId < 0) {
            lastCommandId = 0;
        } else if (lastCommandId > data.size()) {
            lastCommandId = data.size();
        }
        Integer pollSize = data.size() - lastCommandId;
        ResultData[] commands = new ResultData[pollSize];
        Integer j = 0;
        for (Integer i = lastCommandId; i < data.size(); i++, j++) {
            commands[j] = data.get(i);
        }
        return commands;
    }

    public void addResult(ResultData resultData) {
        data.add(resultData);
    }
}
