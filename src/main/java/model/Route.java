/*
 * A route between two cities. Its length sets the points scored on claiming it.
 */
package model;

public class Route {
    private City firstCity;
    private City secondCity;
    private Integer length;

    public Integer getLength() {
        return length;
    }
}
