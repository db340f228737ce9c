package com.fenvolor.drawing;

/**
 * The reward stored for one grid item: its object id (the item's position) and the value that
 * decides its lock.
 */
public class Rewards {
    private int objectId;
    private int rewardValue;

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public int getRewardValue() {
        return rewardValue;
    }

    public void setRewardValue(int rewardValue) {
        this.rewardValue = rewardValue;
    }
}
