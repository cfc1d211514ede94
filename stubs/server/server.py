#!/usr/bin/env python3
"""Stand-in server for the three servers the app talks to, which can't be reached here: the app's
own bus-stop API (BusStopApi), the bus arrivals API (MyTransportAPI) and the posts API (PostApi).
Every answer is computed from the data files beside it: bus_stops.json and posts.json.

    python3 stubs/server/server.py [port]

It listens on localhost, by default on the port of the app's bus_stop_api_url setting.
"""
import json
import math
import os
import sys
import xml.etree.ElementTree as ElementTree
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
STRINGS = os.path.join(HERE, "..", "..", "src", "main", "res", "values", "strings.xml")
PER_PAGE = 20
SINGAPORE_TIME = timezone(timedelta(hours=8))


def load(name):
    with open(os.path.join(HERE, name)) as f:
        return json.load(f)


BUS_STOPS = load("bus_stops.json")
POSTS = load("posts.json")


def metres(lat1, lng1, lat2, lng2):
    """Great-circle distance in metres."""
    p1, p2 = math.radians(lat1), math.radians(lat2)
    a = math.sin((p2 - p1) / 2) ** 2 + math.cos(p1) * math.cos(p2) * math.sin(math.radians(lng2 - lng1) / 2) ** 2
    return 2 * 6371000 * math.asin(math.sqrt(a))


def search(q):
    q = (q or "").strip().lower()
    return [s for s in BUS_STOPS
            if not q or any(q in (s[k] or "").lower() for k in ("bus_stop_code", "road_name", "description"))]


def by_distance(stops, lat, lng):
    return sorted(stops, key=lambda s: metres(lat, lng, s["latitude"], s["longitude"]))


def page_of(stops, page, per_page=PER_PAGE):
    """One page of stops with the paging state that Paginator reads."""
    count = len(stops)
    page_count = max(1, math.ceil(count / per_page))
    first = (page - 1) * per_page
    rows = stops[first:first + per_page]
    return {"data": rows, "data_extra": {
        "finder": "all", "page": page, "current": len(rows), "count": count, "perPage": per_page,
        "start": first + 1 if rows else 0, "end": first + len(rows),
        "prevPage": page > 1, "nextPage": page < page_count, "pageCount": page_count}}


def arrivals(code):
    """The next three buses of each service at the stop; each service comes every few minutes,
    its headway worked out from its number and the stop."""
    stop = next((s for s in BUS_STOPS if s["bus_stop_code"] == code), None)
    now = datetime.now(SINGAPORE_TIME).replace(microsecond=0)
    minute_of_day = now.hour * 60 + now.minute
    services = []
    for number in stop["bus_services"] if stop else []:
        headway = 6 + sum(map(ord, number + code)) % 9
        due = headway - minute_of_day % headway

        def bus(k):
            away = due + k * headway
            return {"EstimatedArrival": (now + timedelta(minutes=away)).isoformat(),
                    "Latitude": str(round(stop["latitude"] + away * 0.003, 6)),
                    "Longitude": str(stop["longitude"]),
                    "Load": ("SEA", "SDA", "LSD")[(away + k) % 3],
                    "Feature": "WAB", "Type": "DD" if headway > 10 else "SD"}

        services.append({"ServiceNo": number, "Operator": "SBST",
                         "NextBus": bus(0), "NextBus2": bus(1), "NextBus3": bus(2)})
    return {"BusStopCode": code, "Services": services}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        query = {k: v[0] for k, v in parse_qs(url.query).items()}
        number = lambda name, default=None: float(query[name]) if name in query else default
        page = int(query.get("page", 1))
        if url.path == "/bus-stops.json":
            body = page_of(sorted(search(query.get("q")), key=lambda s: s["bus_stop_code"]), page)
        elif url.path == "/bus-stops/nearby.json":
            stops = search(query.get("q"))
            if "latitude" in query and "longitude" in query:
                stops = by_distance(stops, number("latitude"), number("longitude"))
            body = page_of(stops, page)
        elif url.path == "/bus-stops/nearby-map.json":
            lat, lng, distance = number("latitude"), number("longitude"), number("distance", 1000.0)
            near = [s for s in BUS_STOPS if metres(lat, lng, s["latitude"], s["longitude"]) <= distance]
            body = page_of(by_distance(near, lat, lng), 1, max(1, len(near)))
        elif url.path == "/ltaodataservice/BusArrivalv2":
            body = arrivals(query.get("BusStopCode", ""))
        elif url.path == "/posts":
            body = POSTS
        else:
            self.send_error(404)
            return
        data = json.dumps(body).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)


def setting_port():
    for string in ElementTree.parse(STRINGS).getroot().iter("string"):
        if string.get("name") == "bus_stop_api_url":
            return urlparse(string.text).port


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else setting_port()
    print("stand-in server on http://localhost:%d/" % port, flush=True)
    ThreadingHTTPServer(("localhost", port), Handler).serve_forever()
