/*
 * Holds one user's account and in-game state: the name, a salted PBKDF2 hash of the password, the
 * login flag, the hand, points and remaining train cars. Card draws are passed on to the Hand, and
 * removing train cars can fire LastRoundTrigger.
 */
package servermodel;

import command.LastRoundTrigger;

import enums.CardColor;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import model.DestinationTicket;
import model.TrainCard;

public class Player {
    private Integer userId;
    private String username;
    //Salted hash of the password, never the password itself
    private String password;
    /**
     * 16 random bytes, made anew by every setPassword call together with the hash; checkPassword
     * must hash with this same salt.
     */
    private byte[] salt;
    private Boolean loggedIn;
    private Hand hand;
    private Integer points;
    private Integer trainCars;

    public Player(String username, Integer userId, String password) {
        this.username = username;
        this.userId = userId;
        setPassword(password);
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
        salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        this.password = hashPassword(password);
    }

    /**
     * Hashes the given text with the stored salt and compares the Base64 strings in constant time;
     * a null password returns false before any hashing.
     */
    public boolean checkPassword(String password) {
        return password != null && MessageDigest.isEqual(this.password.getBytes(), hashPassword(password).getBytes());
    }

    private String hashPassword(String password) {
        try {
            // PBKDF2 with HMAC-SHA256, 100000 iterations and a 256-bit key; changing any of these
            // makes every existing hash fail checkPassword.
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 100000, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return Base64.getEncoder().encodeToString(hash);
        } catch (GeneralSecurityException exception) {
            // A missing algorithm is rethrown unchecked, so callers declare nothing.
            throw new IllegalStateException(exception);
        }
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

    /**
     * The trigger runs on each removal that leaves fewer than 3 cars, not only the first: from 45,
     * removing 43 leaves 2 and runs it, and any later removal runs it again.
     */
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
