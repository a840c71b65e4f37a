package app.config

import qualifier.TypeQualifier
import reflection.fullNameOf

/** Full class name of the receiver followed by "@" and its hash code. */
fun Any.identityString(): String = "${fullNameOf(javaClass.kotlin)}@${hashCode()}"

/** Qualifier built from the receiver's runtime class. */
fun Any.typeQualifier(): TypeQualifier = TypeQualifier(javaClass.kotlin)
