/*
 * Outer envelope for every answer and every stored command: a success flag, the command type, the
 * result as nested JSON text in resultString, and the acting user's id.
 */
package command.result;

import enums.CommandType;

public class ResultData {
    private Boolean success;
    private String errorMessage;
    private CommandType type;
    private String resultString;
    private Integer userId;

    public ResultData() {}

    /**
     * Failure form: success is false and errorMessage explains why, for example "Game does not
     * exist"; resultString and userId stay null.
     */
    public ResultData(String errorMessage, CommandType type) {
        this.success = false;
        this.errorMessage = errorMessage;
        this.type = type;
    }

    /**
     * Success form: success is true and the serialized result travels in resultString.
     */
    public ResultData(CommandType type, String resultString, Integer userId) {
        this.success = true;
        this.type = type;
        this.resultString = resultString;
        this.userId = userId;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setType(CommandType type) {
        this.type = type;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setResultString(String resultString) {
        this.resultString = resultString;
    }
}
