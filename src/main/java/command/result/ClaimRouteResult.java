/*
 * Reports a claimed route: who claimed it, the color and locomotive count spent, and the points
 * scored, for example 4 for a route of length 3.
 */
package command.result;

import enums.CardColor;

import model.Route;

public class ClaimRouteResult {
    private Integer userId;
    private CardColor color;
    private Integer numLocomotives;
    private Integer points;
    private Route route;

    public ClaimRouteResult(Integer userId, CardColor color, Integer numLocomotives, Integer points, Route route) {
        this.userId = userId;
        this.color = color;
        this.numLocomotives = numLocomotives;
        this.points = points;
        this.route = route;
    }
}
