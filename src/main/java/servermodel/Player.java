package servermodel;

import command.LastRoundTrigger;

import enums.CardColor;

import model.DestinationTicket;
import model.TrainCard;

public class Player {
    private Integer userId;
    private String username;
    private String password;
    private Boolean loggedIn;
    private Hand hand;
    private Integer points;
    private Integer trainCars;

    public Player(String username, Integer userId, String password) {
        this.username = username;
        this.userId = userId;
        this.password = password;
        this.loggedIn = false;
        hand = new Hand();
        points = 0;
        trainCars = 45;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(Boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public Boolean getLoggedIn() {
        return this.loggedIn;
    }

    public Hand getHand() {
        return hand;
    }

    public void setHand(Hand hand) {
        this.hand = hand;
    }

    public void drawCard(TrainCard card) {
        hand.drawCard(card);
    }

    public void drawCard(DestinationTicket card) {
        hand.drawCard(card);
    }

    public void addPoints(Integer points) {
        this.points += points;
    }

    public void removeTrainCars(Integer numTrainCars) {
        trainCars -= numTrainCars;

        Integer LAST_ROUND_TRAINS = 3;
        if (trainCars < LAST_ROUND_TRAINS) {
            LastRoundTrigger command = new LastRoundTrigger();
            command.run();
        }
    }

    public void removeTrainCards(CardColor color, Integer cardsToRemove) {
        hand.removeCards(color, cardsToRemove);
    }
}
