package api.legendaryitems;

import api.aimandev.interfaces.legendaryitems.ICast;

public class Cast implements ICast {
    /**
     * Cast length in seconds; ItemHelper.startCast multiplies it by 20 to get ticks.
     */
    private int castTime;
    /**
     * When true, startCast applies Slowness for the whole cast.
     */
    private boolean slowdownOnCast;

    /**
     * Defaults to an instant cast with no slowdown.
     */
    public Cast() {
        setCastTime(0);
        setSlowdownOnCast(false);
    }

    /**
     * Set the cast's time
     * @param time Time for cast
     * @return Instance of Cast
     */
    public ICast setCastTime(int time) {
        this.castTime = time;
        return this;
    }

    /**
     * Get the cast's time
     * @return Time of cast
     */
    @Override
    public int getCastTime() {
        return this.castTime;
    }

    /**
     * If true, when user started casting, player gets slowness effect
     * @param slowdown When cast combo
     * @return Instance of Cast
     */
    @Override
    public ICast setSlowdownOnCast(boolean slowdown) {
        this.slowdownOnCast = slowdown;
        return this;
    }

    /**
     * If true, when user started casting, player gets slowness effect
     * @return When cast combo
     */
    @Override
    public boolean getSlowdownOnCast() {
        return this.slowdownOnCast;
    }
}
