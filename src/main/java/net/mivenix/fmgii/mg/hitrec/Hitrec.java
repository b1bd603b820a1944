/*
 * Runs an instant ray shot for a shooter in two passes. The first pass clips the ray against block
 * colliders again and again, spending penetration power on each block crossed until a block stops
 * it or no block remains, which fixes where the ray ends. The second pass collects living entities
 * other than the shooter whose aim-assist-inflated boxes the shortened ray crosses, and sorts them
 * by distance from the origin. It then reports each one with damage scaled by falloff, headshot
 * and friendly-fire multipliers until the pierce count runs out. Results leave only through the
 * two callbacks.
 */
package net.mivenix.fmgii.mg.hitrec;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import net.mivenix.fmgii.mg.hitrec.tags.HitrecTags;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class Hitrec {

    /**
     * 壁貫通弾に対応したHitscan処理
     * @param level ワールド
     * @param shooter 発射者（判定対象から除外）
     * @param origin 発射原点（発射時の視点位置など）
     * @param direction 方向ベクトル
     * @param range 最大射程距離
     * @param maxPierce エンティティ貫通数
     * @param stopOnBlock ブロックにHitした時点でHitscan打ち切り
     * @param allowFriendlyFire フレンドリーファイア許可
     * @param aimAssist 当たり判定拡張
     * @param baseDamage 基本ダメージ
     * @param headshotMultiplier ヘッドショット倍率（例: 2.0f）
     * @param friendlyFireMultiplier FF倍率
     * @param falloffStartDistance 距離減衰開始距離
     * @param falloffEndDistance 距離減衰終了距離
     * @param minDamage 最小ダメージ（falloff適用後）
     * @param blockPenetrationPower 壁貫通力（0はstopOnBlockと同等）
     * @param onEntityHit エンティティ命中時のコールバック (取得情報, 出力ダメージ)
     * @param onBlockHit ブロック命中時のコールバック（null可、壁貫通時は呼ばれない）
     */
    public static void hitScan(Level level, LivingEntity shooter, Vec3 origin, Vec3 direction, double range, int maxPierce,
                               boolean stopOnBlock,
                               boolean allowFriendlyFire, float aimAssist,
                               float baseDamage, float headshotMultiplier, float friendlyFireMultiplier,
                               float falloffStartDistance, float falloffEndDistance, float minDamage,
                               float blockPenetrationPower,
                               BiConsumer<EntityHitResult, Float> onEntityHit,
                               Consumer<BlockHitResult> onBlockHit) {

        Vec3 normDir = direction.normalize();
        Vec3 end = origin.add(normDir.scale(range));

        // ブロック判定と貫通処理
        Vec3 currentStart = origin;
        // finalEnd stays at full range when the ray gets past every block, even after crossing
        // some; the entity pass uses it as its far limit.
        Vec3 finalEnd = end;
        float remainingPenetration = blockPenetrationPower;
        boolean bulletStoppedByBlock = false;

        // 壁貫通処理ループ（貫通力が尽きても次のブロックで止まるまで判定を続ける）
        while (true) {
            BlockHitResult blockHit = level.clip(new ClipContext(currentStart, end, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, shooter));

            if (blockHit.getType() == HitResult.Type.MISS) break;
            //あたってなかったらbreak

            BlockPos pos = blockHit.getBlockPos();
            float cost = getBlockPenetrationCost(level, pos);
            //当たってたらBlockPos取得と判定コスト取ってくる

            if (stopOnBlock) {
                finalEnd = blockHit.getLocation();
                if (onBlockHit != null) onBlockHit.accept(blockHit);
                bulletStoppedByBlock = true;
                break;
                //stopOnBlockが有効なら当たった時点で打ち切り
            }
            else if (cost == Float.MAX_VALUE) {
                finalEnd = blockHit.getLocation();
                if (onBlockHit != null) onBlockHit.accept(blockHit);
                bulletStoppedByBlock = true;
                break;
                //貫通不可ブロックならば当たった時点で打ち切り
            }

            // Example: power 2.0 against a soft and then a medium block leaves 2.0 - 0.5 = 1.5,
            // then 1.5 - 1.5 = 0. With 0 left, the next block costing more than 0 stops the ray
            // and is the block reported.
            if (remainingPenetration < cost) {
                finalEnd = blockHit.getLocation();
                if (onBlockHit != null) onBlockHit.accept(blockHit);
                bulletStoppedByBlock = true;
                break;
                //貫通力が足りねえなら打ち切ろう
            } else {
                remainingPenetration -= cost;
                // The next clip starts 0.01 past where the ray leaves this block: a clip starting
                // inside a block hits that block again, which would charge its cost once more.
                Vec3 exit = new AABB(pos).clip(end, blockHit.getLocation()).orElse(blockHit.getLocation());
                currentStart = exit.add(normDir.scale(0.01));
                //貫通力消費してまだ先あるかやっていく
            }
        }

        // エンティティ命中判定（純粋なHitscanロジック）
        // すべてのエンティティを一度取得してから、距離順にソート
        AABB searchBox = new AABB(origin, finalEnd).inflate(1.0F + aimAssist);

        // 生存しているLivingEntity（発射者以外）を対象にする
        List<Entity> entities = level.getEntities(shooter, searchBox,
            e -> e instanceof LivingEntity && e.isAlive() && e != shooter);

        // 命中判定を行い、EntityHitResultのリストを作成
        List<EntityHitResult> hits = new ArrayList<>();

        for (Entity entity : entities) {
            boolean isFriendly = shooter.isAlliedTo(entity);
            // Allies skipped here never reach the damage loop, so the friendly-fire multiplier
            // only matters when friendly fire is allowed.
            if (!allowFriendlyFire && isFriendly) continue;
            //味方なら攻撃を許可していない限り当衝判定が発生しないようにする

            AABB box = entity.getBoundingBox().inflate(aimAssist);
            //エイムアシスト分だけHitboxを拡張する

            Optional<Vec3> clip = box.clip(origin, finalEnd);
            //当衝判定と着弾地取得

            clip.ifPresent(vec3 -> hits.add(new EntityHitResult(entity, vec3)));
            //Hitresultに入れて管理しやすくする
        }

        //着弾順にソート
        hits.sort(Comparator.comparingDouble(hit -> origin.distanceTo(hit.getLocation())));

        // pierceLeft is checked after each hit, so at least one entity is hit even with maxPierce
        // 0 or less, and maxPierce 3 hits the three nearest.
        int pierceLeft = maxPierce;
        for (EntityHitResult hit : hits) {
            //エンティティにHitしたときの処理

            Entity entity = hit.getEntity();
            boolean isFriendly = shooter.isAlliedTo(entity);

            //距離減衰処理
            double distance = origin.distanceTo(hit.getLocation());
            // Example: base 10, falloff from 20 to 60, min 2, hit at 40 blocks: progress 0.5 gives
            // 10 - 8 * 0.5 = 6, and a headshot multiplier of 2 then makes 12.
            float damage = applyDistanceFalloff(baseDamage, distance, falloffStartDistance, falloffEndDistance, minDamage);
            //一応ダメージは変数に入れとく

            //クリティカルヒット判定
            if (isHeadshot(hit)) {damage *= headshotMultiplier;}

            //フレンドリーファイア判定
            if (isFriendly) {damage *= friendlyFireMultiplier;}

            // The floor comes after both multipliers, so a small friendly-fire multiplier cannot
            // push damage below minDamage.
            damage = Math.max(minDamage, damage);

            onEntityHit.accept(hit, damage);
            //計算したダメージをコールバックに渡す

            pierceLeft--;
            if (pierceLeft <= 0) {return;}
            //貫通残機処理
        }
    }

    // ダメージ減衰計算
    private static float applyDistanceFalloff(float baseDamage, double distance, float start, float end, float min) {
        if (distance <= start) {return baseDamage;}
        if (distance >= end) {return min;}

        // Only reached when start < distance < end, so end - start is positive and the division is
        // never by zero, even when start equals end.
        float progress = (float) ((distance - start) / (end - start));

        float reduced = baseDamage - (baseDamage - min) * progress;

        return Math.max(min, reduced);
    }

    // 頭部判定
    private static boolean isHeadshot(EntityHitResult hit) {
        Entity entity = hit.getEntity();
        if (!(entity instanceof LivingEntity)) return false;
        Vec3 hitPos = hit.getLocation();
        AABB box = entity.getBoundingBox();

        double relativeY = hitPos.y - box.minY;
        double height = box.getYsize();

        // The top quarter of the box counts as head: a box 1.8 tall needs a hit at least 1.35
        // above its bottom, and hits on the aim-assist margin above the box count too.
        return relativeY >= height * 0.75;
    }

    // 独自タグによる壁貫通コスト判定
    private static float getBlockPenetrationCost(Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);

        // Tags are tested in this order, so a block in several tags takes the first match, and the
        // impenetrable tag wins over the rest.
        if (state.is(HitrecTags.BULLET_IMPENETRABLE)) {
            return Float.MAX_VALUE;
        } else if (state.is(HitrecTags.BULLET_SOFT)) {
            return 0.5f;
        } else if (state.is(HitrecTags.BULLET_MEDIUM)) {
            return 1.5f;
        } else if (state.is(HitrecTags.BULLET_HARD)) {
            return 3.0f;
        } else {
            // Untagged blocks cost a tenth of their explosion resistance, so a block with
            // resistance 6 costs 0.6.
            return state.getBlock().getExplosionResistance() * 0.1f;
        }
    }
}
