/*
 * A train card with an id and a color; claiming a route removes cards from a hand by color.
 */
package model;

import enums.CardColor;

public class TrainCard {
    private Integer cardId;
    private CardColor cardColor;

    public TrainCard(Integer cardId, CardColor cardColor) {
        this.cardId = cardId;
        this.cardColor = cardColor;
    }

    public CardColor getCardColor() {
        return cardColor;
    }
}
