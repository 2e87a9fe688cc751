/*
 * Holds a CLAIM_ROUTE command: the route, the claiming user, the card color used and how many
 * locomotive cards are added to the payment. Filled only by JSON binding.
 */
package command.request;

import enums.CardColor;

import model.Route;

public class ClaimRouteRequest {
    private Route route;
    private Integer userId;
    private CardColor color;
    private Integer numLocomotives;

    public Route getRoute() {
        return route;
    }

    public Integer getUserId() {
        return userId;
    }

    public CardColor getColor() {
        return color;
    }

    public Integer getNumLocomotives() {
        return numLocomotives;
    }
}
