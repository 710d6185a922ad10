package com.cyralor.ppw.event;

/**
 * A strategy tag was chosen in a news list header: the strategy key and the channel the list
 * belongs to. It is a {@link RangeEvent} (start: key, end: channel), the event the news lists
 * reload on.
 */
public class StrategyFilterEvent extends RangeEvent {

    public final int strategyKey;
    public final int channelId;

    public StrategyFilterEvent(int strategyKey, int channelId) {
        super(strategyKey, channelId);
        this.strategyKey = strategyKey;
        this.channelId = channelId;
    }
}
