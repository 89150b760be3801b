// Stand-in server: the main scoreboard and its teams, each a set of entry names.
package standin;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class StandInScoreboard implements ScoreboardManager, Scoreboard {
    final Map<String, StandInTeam> teams = new LinkedHashMap<>();

    @Override
    public Scoreboard getMainScoreboard() {
        return this;
    }

    @Override
    public Team getTeam(String teamName) {
        // A null name gives null here; Bukkit throws IllegalArgumentException.
        return teams.get(teamName);
    }

    static class StandInTeam extends HashSet<String> implements Team {
        @Override
        public boolean hasEntry(String entry) {
            return contains(entry);
        }

        @Override
        public boolean removeEntry(String entry) {
            return remove(entry);
        }
    }
}
