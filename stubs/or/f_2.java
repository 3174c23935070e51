package or;

/** Stand-in for Kotlin's Unit under the obfuscated name the code calls. */
public final class f_2 {
    public static final f_2 INSTANCE = new f_2();

    private f_2() {
    }
}
