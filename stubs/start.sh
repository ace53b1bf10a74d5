#!/usr/bin/env bash
# Starts the stand-ins: the update-check stand-in on localhost:${UPDATE_PORT:-8642}, then the
# stand-in Bukkit server with the built plug-in jar and its console on this terminal. The server
# keeps its data in ./server (plugins/AdvancedColor/config.yml). Build first with: mvn verify
set -eu
cd "$(dirname "$0")/.."
port=${UPDATE_PORT:-8642}
java -cp stubs/target/bukkit-stand-in.jar standin.UpdateCheckServer "$port" stubs/update-versions.properties &
trap 'kill $!' EXIT
until (: > "/dev/tcp/127.0.0.1/$port") 2>/dev/null; do sleep 0.2; done
mkdir -p server
cd server
java "-Dspigot.updater.url=http://127.0.0.1:$port/legacy/update.php?resource=" \
    -jar ../stubs/target/bukkit-stand-in.jar ../plugin/target/AdvancedColor.jar
