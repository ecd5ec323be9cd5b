// Stand-in for the obfuscated colour picker library used by Activity_theme: on-pick listener.
package c.d.a;

public interface e {
    /** Called with the picked colour (ARGB) when the user finishes a pick. */
    void a(int colour);
}
