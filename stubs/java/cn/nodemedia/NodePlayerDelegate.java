/*
 * Stand-in for cn.nodemedia.NodePlayerDelegate (the live video player, not served here); not the
 * vendor's code. Told the player's events.
 */
package cn.nodemedia;

public interface NodePlayerDelegate {
    void onEventCallback(NodePlayer player, int event, String msg);
}
