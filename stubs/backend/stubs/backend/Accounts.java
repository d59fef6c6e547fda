// Stand-in for the app's shop backend, which can't be had here: users and their favourites, kept in
// memory for as long as the server runs.
package stubs.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/** Thread-safe: every method locks this store. E-mails compare case-insensitively. */
final class Accounts {
    static final class User {
        final String id, email, password, firstName, lastName, deviceId;
        /** Favourite wear ids per shop postfix_server, in the order added. */
        final Map<String, Set<Integer>> wears = new HashMap<>();
        final Set<Integer> looks = new LinkedHashSet<>();

        User(String id, String email, String password, String firstName, String lastName, String deviceId) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.firstName = firstName;
            this.lastName = lastName;
            this.deviceId = deviceId;
        }
    }

    private final Map<String, User> users = new HashMap<>();
    private int nextId = 1;

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    /** The new user, or null when the e-mail is already registered. */
    synchronized User register(String email, String password, String first, String last, String device) {
        if (users.containsKey(key(email))) return null;
        User u = new User(String.valueOf(nextId++), email.trim(), password, first, last, device);
        users.put(key(email), u);
        return u;
    }

    /** The user with this e-mail and password, or null. */
    synchronized User login(String email, String password) {
        User u = users.get(key(email));
        return u != null && u.password.equals(password) ? u : null;
    }

    /** Adds a wear (always true) or removes it (true if it was there). */
    synchronized boolean setWear(User u, String shop, int wearId, boolean add) {
        return change(u.wears.computeIfAbsent(shop, k -> new LinkedHashSet<>()), wearId, add);
    }

    private static boolean change(Set<Integer> s, int id, boolean add) {
        if (!add) return s.remove(id);
        s.add(id);
        return true;
    }

    synchronized List<Integer> wears(User u, String shop) {
        return new ArrayList<>(u.wears.getOrDefault(shop, Set.of()));
    }

    synchronized boolean setLook(User u, int lookId, boolean add) {
        return change(u.looks, lookId, add);
    }

    synchronized List<Integer> looks(User u) {
        return new ArrayList<>(u.looks);
    }
}
