package cs;

/** Stand-in for Kotlin's Function1 under the obfuscated name the code calls. */
public interface l_2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
