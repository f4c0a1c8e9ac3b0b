package ads;

import rewarded.Reward;

/**
 * Stand-in for the ads SDK's listener told when the user earns a rewarded video's reward.
 */
public interface RewardListener {
    void onRewardEarned(Reward reward);
}
