package net.mivenix.fmgii;

import host.Host;
import net.mivenix.fmgii.entity.M2BEntity;
import net.mivenix.fmgii.init.FMGIIItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

/**
 * Plays the mod on the stand-in host as a player would: a fresh world per test, a stone floor
 * block at (0, 64, 0) and the player standing north of it.
 */
public final class TestWorld {
    /**
     * The floor block whose top the gun is placed on; its top face is at y = 65.
     */
    public static final BlockPos FLOOR = new BlockPos(0, 64, 0);

    private TestWorld() {
    }

    /** Boots the mod once and starts an empty world with the player at (0.5, 65, -1.5) facing south. */
    public static void fresh() {
        Host.boot();
        Host.newWorld();
        level().setBlock(FLOOR, Blocks.STONE.defaultBlockState(), 3);
        // Faces south, towards the floor block.
        look(0, 0);
    }

    public static ServerLevel level() { return Host.server(); }

    public static ServerPlayer serverPlayer() { return Host.serverPlayer(); }

    public static LocalPlayer player() { return Minecraft.getInstance().player; }

    public static Minecraft mc() { return Minecraft.getInstance(); }

    /** Moves the client's player and turns its look; the next tick sends it to the server. */
    public static void look(float yaw, float pitch) {
        // This spot is one block north of the floor column; the position is reset on every call.
        player().moveTo(0.5, 65, -1.5, yaw, pitch);
        Host.tick();
    }

    /** Puts a stack in the selected hotbar slot on the server; the client gets it on the next tick. */
    public static void hold(Item item, int count) {
        // Set on the server only, since each tick copies the server's inventory over the client's.
        serverPlayer().getInventory().setItem(serverPlayer().getInventory().selected, new ItemStack(item, count));
        Host.tick();
    }

    /** Right-clicks the floor block's top with a gun box and returns the placed gun, facing south. */
    public static M2BEntity placeGun() {
        hold(FMGIIItems.GUN_BOX.get(), 1);
        // From an eye at about y 66.62, 45 degrees down reaches y 65 after 1.62 blocks, at z ≈
        // 0.12 on the floor's top.
        look(0, 45);
        mc().startUseItem();
        Host.tick();
        // Levels the look again so the tests start from pitch 0.
        look(0, 0);
        return level().getAllEntities().stream().filter(M2BEntity.class::isInstance).map(M2BEntity.class::cast)
                .findFirst().orElseThrow();
    }

    /** Right-clicks the gun's client copy with an empty hand. */
    public static void mount(M2BEntity gun) {
        // AIR with a count of 0 leaves the hand empty; a held wrench would repair instead of
        // mount.
        hold(Items.AIR, 0);
        use(gun);
    }

    /** Right-clicks an entity's client copy with whatever is held, and lets the server act on it. */
    public static void use(Entity serverEntity) {
        mc().gameMode.interact(player(), Host.clientCopy(serverEntity), InteractionHand.MAIN_HAND);
        Host.tick();
    }

    /** Holds a key mapping down for some ticks, then lets it go for one tick. */
    public static void press(net.minecraft.client.KeyMapping key, int ticks) {
        key.setDown(true);
        Host.tick(ticks);
        key.setDown(false);
        Host.tick();
    }
}
