/*
 * A destination ticket joining two cities, with a length and an id. Clients and tests use the id
 * to match tickets between the deck and a hand.
 */
package model;

public class DestinationTicket {
    private City firstCity;
    private City secondCity;
    private Integer length;
    private Integer destinationCardId;

    public DestinationTicket(City firstCity, City secondCity, Integer length, Integer destinationCardId) {
        this.firstCity = firstCity;
        this.secondCity = secondCity;
        this.length = length;
        this.destinationCardId = destinationCardId;
    }

    public Integer getDestinationCardId() {
        return destinationCardId;
    }
}
