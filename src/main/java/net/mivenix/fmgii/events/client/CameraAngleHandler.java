/*
 * Tilts the first-person view to a seat's orientation while the viewer rides an MgEntity. The
 * rider's seat index selects a bone rotation from the vehicle, the quaternion is split into YXZ
 * Euler angles, and its Z angle, turned from radians into degrees, becomes the event's camera
 * roll.
 */
package net.mivenix.fmgii.events.client;

import net.mivenix.fmgii.mg.MgEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ViewportEvent;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Client-only subscriber on the NeoForge event bus; it runs every frame while the camera angles are
 * computed.
 */
@EventBusSubscriber(Dist.CLIENT)
public class CameraAngleHandler {

    @SubscribeEvent
    public static void onCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        Minecraft mc = Minecraft.getInstance();

        // Because the camera type is checked first, third-person views keep the vanilla roll even
        // while riding.
        if (!mc.options.getCameraType().isFirstPerson()) {
            return; // 1人称視点の時しか処理したくない
        }
        Entity entity = event.getCamera().getEntity();
        // 乗っているエンティティがMgEntityか確認
        if (entity.getVehicle() instanceof MgEntity vehicle) {

            // どの席にいるかを取得
            int seat = vehicle.getPassengerIndex(entity);
            if (seat == -1) return; // 予期せぬ状態

            // 指定されたボーンの回転(クォータニオン)を取得
            Quaternionf boneRot = vehicle.getCameraRotForSeat(seat);
            if (boneRot == null) return; // ボーンが見つからなかった場合

            // クォータニオンからオイラー角を計算
            Vector3f euler = boneRot.getEulerAnglesYXZ(new Vector3f());

            // ラジアンから度へ変換
            float roll = Mth.RAD_TO_DEG * euler.z;
            // Only roll is replaced; yaw and pitch stay as the game computed them, so the view
            // direction itself does not change.
            event.setRoll(roll);
        }
    }
}
