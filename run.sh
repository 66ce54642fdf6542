#!/bin/sh
# ./run.sh test: build and run all tests.  ./run.sh start [saved server address]: start the app.
# Both run Maven offline inside a new network namespace, after an online warm-up.
set -e
cd "$(dirname "$0")"
[ -x /usr/bin/aapt ] && [ -f /usr/share/android-framework-res/framework-res.apk ] ||
  { apt-get update && apt-get install -y aapt android-framework-res iproute2 util-linux; }
mvn -B -q clean test -Dtest=NoSuchTest -Dsurefire.failIfNoSpecifiedTests=false
case "$1" in
  start) args="-q -Dtest=StartApp -Dserver.ip=$2" ;;
  *) args="" ;;
esac
unshare -n sh -c "ip link set lo up
  ip link add v0 type veth peer name v1; ip addr add 10.200.0.1/24 dev v0; ip link set v0 up; ip link set v1 up
  mvn -B -o test $args"
