package dev.muon.medievalorigins.entity;

import java.util.UUID;

/** Stand-in for dev.muon.medievalorigins.entity.ISummon (Medieval Origins). */
public interface ISummon {
    UUID m_21805_();
}
