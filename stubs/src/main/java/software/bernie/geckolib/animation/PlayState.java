// Stand-in for GeckoLib 4 (1.21.1)'s PlayState.
package software.bernie.geckolib.animation;

/** What a controller's predicate returns: keep playing or stop. */
public enum PlayState {
    CONTINUE,
    STOP
}
