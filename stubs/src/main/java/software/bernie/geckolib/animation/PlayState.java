// Stand-in for GeckoLib 4.
package software.bernie.geckolib.animation;

/** What a controller's predicate returns: keep playing or stop. */
public enum PlayState {
    CONTINUE,
    STOP
}
