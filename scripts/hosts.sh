#!/usr/bin/env bash
# Starts the hosts every service runs against, for a local run, all on localhost:
#   registry  Eureka stand-in (stubs/eureka)                  8761
#   Redis     Debian redis-server                             6379
#   RocketMQ  name server 9876 + broker 10911 (stubs/rocketmq, jars from Maven Central)
#   dfs       file service stand-in (stubs/dfs)               8090  (registered as "dfs")
#   message   message service stand-in (stubs/message)        8091  (registered as "message")
#   arcgis    ArcGIS feature service stand-in (stubs/arcgis)  6080
# Usage: scripts/hosts.sh [start|stop]. Logs, pids and kept data go to $HOSTS_DIR (default /tmp/xihu-hosts).
# The stand-ins are built when their jar is missing (or HOSTS_REBUILD=1); a host whose port already answers is left alone.
set -euo pipefail
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
HOSTS_DIR="${HOSTS_DIR:-/tmp/xihu-hosts}"
mkdir -p "$HOSTS_DIR"
JAVA_OPENS="--add-opens java.base/java.nio=ALL-UNNAMED --add-opens java.base/sun.nio.ch=ALL-UNNAMED --add-opens java.base/java.lang=ALL-UNNAMED --add-exports java.base/sun.nio.ch=ALL-UNNAMED"

port_open() { (exec 3<>"/dev/tcp/127.0.0.1/$1") 2>/dev/null; }

wait_for() { # name, check command...
  local name=$1; shift
  for _ in $(seq 1 120); do
    if "$@"; then echo "$name is up"; return 0; fi
    sleep 1
  done
  echo "$name did not come up; see $HOSTS_DIR/$name.log" >&2; return 1
}

registered() { curl -sf -H 'Accept: application/json' "http://localhost:8761/eureka/apps/$1" >/dev/null; }

start_bg() { # name, command...
  local name=$1; shift
  nohup "$@" >"$HOSTS_DIR/$name.log" 2>&1 &
  echo $! >"$HOSTS_DIR/$name.pid"
}

stop() {
  for name in arcgis message dfs broker namesrv eureka redis; do
    local pidfile="$HOSTS_DIR/$name.pid"
    if [ -f "$pidfile" ]; then
      local pid; pid=$(cat "$pidfile")
      if kill "$pid" 2>/dev/null; then
        for _ in $(seq 1 30); do kill -0 "$pid" 2>/dev/null || break; sleep 1; done
        echo "stopped $name ($pid)"
      fi
      rm -f "$pidfile"
    fi
  done
}

build() {
  local stub
  for stub in eureka dfs message arcgis; do
    if [ "${HOSTS_REBUILD:-0}" = 1 ] || [ ! -f "$ROOT/stubs/$stub/target/$stub-1.0.0-SNAPSHOT-exec.jar" ]; then
      for module in common stubs/dfs-api 027_api stubs/rocketmq stubs/eureka stubs/dfs stubs/message stubs/arcgis; do
        mvn -B -q install -DskipTests -f "$ROOT/$module/pom.xml"
      done
      break
    fi
  done
  if [ ! -s "$HOSTS_DIR/rocketmq.cp" ] || [ ! -d "$ROOT/stubs/rocketmq/target/classes" ]; then
    mvn -B -q install -DskipTests -f "$ROOT/stubs/rocketmq/pom.xml"
    mvn -B -q dependency:build-classpath -Dmdep.outputFile="$HOSTS_DIR/rocketmq.cp" -f "$ROOT/stubs/rocketmq/pom.xml"
  fi
}

start() {
  build
  # Registry
  port_open 8761 || start_bg eureka java -Xmx256m -jar "$ROOT/stubs/eureka/target/eureka-1.0.0-SNAPSHOT-exec.jar"
  # Redis
  if ! command -v redis-server >/dev/null; then
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq redis-server >/dev/null
  fi
  port_open 6379 || redis-server --bind 127.0.0.1 --port 6379 --daemonize yes --save '' --appendonly no \
    --pidfile "$HOSTS_DIR/redis.pid" --logfile "$HOSTS_DIR/redis.log" --dir "$HOSTS_DIR"
  # RocketMQ: name server, then the broker (user.home holds its store and its own logs)
  local rmq_cp="$ROOT/stubs/rocketmq/target/classes:$(cat "$HOSTS_DIR/rocketmq.cp")"
  local rmq_opts="$JAVA_OPENS -Duser.home=$HOSTS_DIR/rocketmq -Drocketmq.home.dir=$HOSTS_DIR/rocketmq -Dlogback.configurationFile=$ROOT/stubs/rocketmq/logback.xml"
  mkdir -p "$HOSTS_DIR/rocketmq"
  if ! port_open 9876; then
    start_bg namesrv java -Xms128m -Xmx256m $rmq_opts -cp "$rmq_cp" org.apache.rocketmq.namesrv.NamesrvStartup -c "$ROOT/stubs/rocketmq/namesrv.conf"
    wait_for namesrv port_open 9876
  fi
  port_open 10911 || start_bg broker java -Xms256m -Xmx512m $rmq_opts -cp "$rmq_cp" org.apache.rocketmq.broker.BrokerStartup -c "$ROOT/stubs/rocketmq/broker.conf"
  # ArcGIS stand-in
  port_open 6080 || start_bg arcgis java -Xmx256m -jar "$ROOT/stubs/arcgis/target/arcgis-1.0.0-SNAPSHOT-exec.jar" \
    --arcgis.store-file="$HOSTS_DIR/arcgis/features.json"
  wait_for eureka registered ""
  port_open 8090 || start_bg dfs java -Xmx256m -jar "$ROOT/stubs/dfs/target/dfs-1.0.0-SNAPSHOT-exec.jar" --dfs.store-dir="$HOSTS_DIR/dfs"
  port_open 8091 || start_bg message java -Xmx256m -jar "$ROOT/stubs/message/target/message-1.0.0-SNAPSHOT-exec.jar"
  wait_for redis port_open 6379
  wait_for broker port_open 10911
  wait_for arcgis port_open 6080
  wait_for dfs registered DFS
  wait_for message registered MESSAGE
  echo "hosts up; logs in $HOSTS_DIR"
}

case "${1:-start}" in
  start) start ;;
  stop) stop ;;
  *) echo "usage: $0 [start|stop]" >&2; exit 2 ;;
esac
