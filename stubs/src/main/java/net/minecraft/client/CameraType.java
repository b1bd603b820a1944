// Stand-in for Minecraft 1.21.1.
package net.minecraft.client;

/** First or third person. */
public enum CameraType {
    FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT;

    public boolean isFirstPerson() { return this == FIRST_PERSON; }

    public boolean isMirrored() { return this == THIRD_PERSON_FRONT; }
}
