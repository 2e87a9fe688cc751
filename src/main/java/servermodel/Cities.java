/*
 * Builds, once, the fixed list of cities that destination tickets are drawn from. The list is
 * filled in the private constructor on the first getInstance call, so the cities exist before any
 * caller can read them. getCities returns that same list each time.
 */
package servermodel;

import java.util.ArrayList;
import java.util.List;

import model.City;

public class Cities {
    private static Cities instance;
    /**
     * Game picks both ends of a ticket by random index into this list and only checks that the two
     * indices differ, so a repeated name here could yield a ticket between a city and itself.
     */
    private List<City> cities = new ArrayList<>();

    /**
     * The first call builds the instance and fills its cities; later calls return the same object.
     */
    public static Cities getInstance() {
        if (instance == null) {
            instance = new Cities();
        }
        return instance;
    }

    /**
     * Filling the list here means a Cities object never exists with an empty list.
     */
    private Cities() {
        setUpRoutes();
    }

    /**
     * Returns the live list, so a caller's changes are seen by every later deck build.
     */
    public List<City> getCities() {
        return cities;
    }

    /**
     * Adds 35 cities in a fixed order, indices 0 to 34, each as a new City object.
     */
    private void setUpRoutes() {
        City ontario = new City("Ontario");
        cities.add(ontario);

        City erie = new City("Erie");
        cities.add(erie);

        City buffalo = new City("Buffalo");
        cities.add(buffalo);

        City rochester = new City("Rochester");
        cities.add(rochester);

        City syracuse = new City("Syracuse");
        cities.add(syracuse);

        City albany = new City("Albany");
        cities.add(albany);

        City warren = new City("Warren");
        cities.add(warren);

        City coudersport = new City("Coudersport");
        cities.add(coudersport);

        City elmira = new City("Elmira");
        cities.add(elmira);

        City binghamton = new City("Binghamton");
        cities.add(binghamton);

        City towanda = new City("Towanda");
        cities.add(towanda);

        City newYork = new City("New York");
        cities.add(newYork);

        City scranton = new City("Scranton");
        cities.add(scranton);

        City williamsport = new City("Williamsport");
        cities.add(williamsport);

        City dubois = new City("Dubois");
        cities.add(dubois);

        City oilCity = new City("Oil City");
        cities.add(oilCity);

        City youngstown = new City("Youngstown");
        cities.add(youngstown);

        City stroudsburg = new City("Stroudsburg");
        cities.add(stroudsburg);

        City allentown = new City("Allentown");
        cities.add(allentown);

        City reading = new City("Reading");
        cities.add(reading);

        City harrisburg = new City("Harrisburg");
        cities.add(harrisburg);

        City lewiston = new City("Lewiston");
        cities.add(lewiston);

        City altoona = new City("Altoona");
        cities.add(altoona);

        City johnstown = new City("Johnstown");
        cities.add(johnstown);

        City pittsburg = new City("Pittsburg");
        cities.add(pittsburg);

        City wheeling = new City("Wheeling");
        cities.add(wheeling);

        City morgantown = new City("Morgantown");
        cities.add(morgantown);

        City cumberland = new City("Cumberland");
        cities.add(cumberland);

        City chambersburg = new City("Chambersburg");
        cities.add(chambersburg);

        City gettysburg = new City("Gettysburg");
        cities.add(gettysburg);

        City york = new City("York");
        cities.add(york);

        City lancaster = new City("Lancaster");
        cities.add(lancaster);

        City baltimore = new City("Baltimore");
        cities.add(baltimore);

        City philadelphia = new City("Philadelphia");
        cities.add(philadelphia);

        City atlanticCity = new City("Atlantic City");
        cities.add(atlanticCity);
    }
}
