/*
 * Checked exception with a message, thrown by the game and player lists when a lookup or rule
 * check fails.
 */
package communication;

public class DatabaseException extends Exception{
    public DatabaseException (String message){
        super(message);
    }
}
