/*
 * A city, identified only by its name, for example {"name":"Erie"} in JSON.
 */
package model;

public class City {
    private String name;

    public City(String name) {
        this.name = name;
    }
}
