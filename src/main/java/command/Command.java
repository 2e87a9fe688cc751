/*
 * Single-method contract: a command performs its action and returns a ResultData.
 */
package command;

import command.result.ResultData;

public interface Command {

    ResultData run();

}
