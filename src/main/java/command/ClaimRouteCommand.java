/*
 * Claims a route for one player by looking the player up, taking train cars, adding points and
 * removing the cards used. Those cards are the chosen colour plus locomotives. The same result is
 * both handed to the shared ClientCommandManager and returned to the caller.
 */
package command;

import command.request.ClaimRouteRequest;
import command.result.ClaimRouteResult;
import command.result.ResultData;

import communication.ClientCommandManager;
import communication.DatabaseException;
import communication.Serializer;

import enums.CardColor;
import enums.CommandType;

import model.Route;

import servermodel.Player;
import servermodel.PlayerList;

public class ClaimRouteCommand implements Command {

    private ClaimRouteRequest request;

    public ClaimRouteCommand(ClaimRouteRequest request) {
        this.request = request;
    }

    @Override
    public ResultData run() {
        Route route = request.getRoute();
        //Find the player who's claiming a route
        PlayerList playerList = PlayerList.getInstance();
        Player player;
        try {
            // A failed lookup returns an error result carrying the exception's message, before the
            // player is changed in any way.
            player = playerList.getPlayerById(request.getUserId());
        } catch (DatabaseException exception) {
            return new ResultData(exception.getMessage(), CommandType.CLAIM_ROUTE);
        }

        //Remove the railcars from the player
        Integer routeLength = route.getLength();
        // Train cars used equal the route length, so a 4-long route takes 4 cars.
        player.removeTrainCars(routeLength);

        //Add points
        Integer points = getPoints(routeLength);
        player.addPoints(points);

        //Remove the cards
        player.removeTrainCards(request.getColor(), (routeLength - request.getNumLocomotives()));
        player.removeTrainCards(CardColor.LOCOMOTIVE, request.getNumLocomotives());

        //Add result
        ClaimRouteResult result = new ClaimRouteResult(request.getUserId(), request.getColor(),
                request.getNumLocomotives(), points, route);

        ResultData data = new ResultData(CommandType.CLAIM_ROUTE, Serializer.serialize(result), request.getUserId());
        ClientCommandManager manager = ClientCommandManager.getInstance();
        manager.addResult(data);

        return data;
    }

    /**
     * Lengths 3 to 6 score 4, 7, 10 and 15; any other length scores its own value, so 1 gives 1, 2
     * gives 2 and 7 gives 7.
     */
    private Integer getPoints(Integer routeLength) {
        if (routeLength == 3) return 4;
        if (routeLength == 4) return 7;
        if (routeLength == 5) return 10;
        if (routeLength == 6) return 15;
        else return routeLength;
    }
}
