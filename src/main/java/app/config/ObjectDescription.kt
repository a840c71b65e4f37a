package app.config

import org.koin.core.qualifier.TypeQualifier
import org.koin.ext.getFullName

/** Full class name of the receiver followed by "@" and its hash code. */
fun Any.identityString(): String = "${javaClass.kotlin.getFullName()}@${hashCode()}"

/** Qualifier built from the receiver's runtime class. */
fun Any.typeQualifier(): TypeQualifier = TypeQualifier(javaClass.kotlin)
