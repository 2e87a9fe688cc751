/*
 * Train card colors: eight plain colors plus LOCOMOTIVE, which can be paid alongside a color when
 * claiming a route.
 */
package enums;

public enum CardColor {
    PURPLE,
    WHITE,
    BLUE,
    YELLOW,
    ORANGE,
    BLACK,
    RED,
    GREEN,
    LOCOMOTIVE
}
