/*
 * getInstance creates the shared instance on its first call and returns that same object on later
 * calls.
 */
package docx.settings;

public class Singleton {
    public static Singleton instance;

    public Singleton() {}

    public static Singleton getInstance() {
        if (instance == null) {
            instance = new Singleton();
        }
        return instance;
    }

    public void configure(WordSettings settings) {
    }
}
