// Stands in for the platform SDK (com.ce.sdk), which cannot be had.
package com.ce.sdk.domain.checkin;

/**
 * Answer to a redeemed check-in code: the points it earned and the user's new balance.
 */
public class CheckInResponse {

    private final int pointsEarned;
    private final int pointBalance;

    public CheckInResponse(int pointsEarned, int pointBalance) {
        this.pointsEarned = pointsEarned;
        this.pointBalance = pointBalance;
    }

    public int getPointsEarned() {
        return pointsEarned;
    }

    public int getPointBalance() {
        return pointBalance;
    }
}
