// Stand-in for Minecraft's DamageSource (net.minecraft.world.damagesource): message id (m_19385_),
// direct entity (m_7640_) and causing entity (m_7639_).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(String m_19385_, Entity m_7640_, Entity m_7639_) {}
