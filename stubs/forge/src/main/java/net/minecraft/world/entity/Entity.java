// Stand-in for Minecraft's Entity: position, id, removal, and the level callback.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.level.entity.EntityInLevelCallback;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements EntityAccess {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    public Level f_19853_;
    public Entity.RemovalReason f_146795_;
    public EntityInLevelCallback f_146801_ = EntityInLevelCallback.f_156799_;
    public boolean f_19864_;
    public float f_19789_;
    public boolean f_19811_;
    public boolean isAddedToWorld;
    private final EntityType<?> type;
    private final SynchedEntityData entityData = new SynchedEntityData();
    private final List<Entity> passengers = new ArrayList<>();
    private int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private boolean invisible, noGravity, shiftKeyDown;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public void m_8119_() {
        m_6075_();
    }

    /**
     * Empty here, while Minecraft's base tick handles fire, water, portals and more.
     */
    public void m_6075_() {
    }

    public void m_146870_() {
        m_142687_(RemovalReason.DISCARDED);
    }

    public void m_142687_(RemovalReason reason) {
        m_142467_(reason);
    }

    public void m_142467_(RemovalReason reason) {
        if (f_146795_ == null) {
            f_146795_ = reason;
        }
        // Unlike Minecraft, passengers are not dismounted before the level callback hears of the
        // removal.
        f_146801_.m_142472_(reason);
    }

    public void m_146912_() {
        f_146795_ = null;
    }

    public boolean m_213877_() {
        return f_146795_ != null;
    }

    public void m_6074_() {
        m_142687_(RemovalReason.KILLED);
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_6842_(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean m_20145_() {
        return invisible;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void m_20260_(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    /**
     * Only stores the coordinates, while Minecraft also moves the bounding box and tells the level
     * callback of the move.
     */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_20219_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public void m_6027_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    /**
     * Yaw and pitch are dropped, unlike Minecraft, which stores the rotation.
     */
    public void m_7678_(double x, double y, double z, float yaw, float pitch) {
        m_6034_(x, y, z);
    }

    public void m_20035_(BlockPos pos, float yaw, float pitch) {
        m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, yaw, pitch);
    }

    public void m_20248_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public void m_19890_(double x, double y, double z, float yaw, float pitch) {
        m_6034_(x, y, z);
    }

    /**
     * Writes only the UUID, while Minecraft also saves position, motion, rotation and more.
     */
    public CompoundTag m_20240_(CompoundTag tag) {
        tag.m_128362_("UUID", uuid);
        return tag;
    }

    public double m_20238_(Vec3 pos) {
        return pos.m_82557_(new Vec3(x, y, z));
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public Level m_9236_() {
        return f_19853_;
    }

    public ChunkPos m_146902_() {
        return new ChunkPos((int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4);
    }

    public void m_213846_(Component message) {
    }

    @Override
    public UUID m_20148_() {
        return uuid;
    }

    public String m_20149_() {
        return uuid.toString();
    }

    @Override
    public int m_19879_() {
        return id;
    }

    public void m_20234_(int id) {
        this.id = id;
    }

    @Override
    public BlockPos m_20183_() {
        return BlockPos.m_274561_(x, y, z);
    }

    @Override
    public void m_141960_(EntityInLevelCallback callback) {
        f_146801_ = callback;
    }

    /**
     * Empty here; Minecraft dismounts the entity from its vehicle.
     */
    public void m_8127_() {
    }

    public List<Entity> m_20197_() {
        return passengers;
    }

    public void m_20351_(Entity passenger) {
        passengers.remove(passenger);
    }

    public SynchedEntityData m_20088_() {
        return entityData;
    }

    public void invalidateCaps() {
    }

    public void onRemovedFromWorld() {
        isAddedToWorld = false;
    }

    public enum RemovalReason {
        KILLED(true), DISCARDED(true), UNLOADED_TO_CHUNK(false), UNLOADED_WITH_PLAYER(false), CHANGED_DIMENSION(false);

        private final boolean destroy;

        RemovalReason(boolean destroy) {
            this.destroy = destroy;
        }

        public boolean m_146965_() {
            return destroy;
        }
    }
}
