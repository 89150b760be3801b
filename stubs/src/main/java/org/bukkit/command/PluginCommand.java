// Stand-in for the Bukkit API: members SimpleSMP calls only.
package org.bukkit.command;

public final class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        // Unlike Bukkit's PluginCommand, no permission or plugin-enabled check runs before the
        // executor.
        if (!executor.onCommand(sender, this, commandLabel, args) && usage != null) {
            sender.sendMessage(usage.replace("<command>", commandLabel));
        }
        return true;
    }
}
